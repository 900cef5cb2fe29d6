package o

/** Marks the generated adapters that read and write their field names as numeric ids. */
interface StreamAdapter
