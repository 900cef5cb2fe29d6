/*
 * Singleton that implements ActionCallback and declares no members of its own.
 */
package o

object TextModalViewModelActionModel : ActionCallback
