package shared

/** Callback object a BaseCommunicationApi host hands out through getMediaItemCallback(). */
interface ItemCallback
