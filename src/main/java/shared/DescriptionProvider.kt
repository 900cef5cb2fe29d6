package shared

/** Provider object a BaseCommunicationApi host hands out through getDescriptionProvider(). */
interface DescriptionProvider
