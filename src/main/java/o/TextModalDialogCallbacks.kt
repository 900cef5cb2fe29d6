/*
 * Marker interface that gives the text modal dialog's presenter the WebPresenter contract, adding
 * no members.
 */
package o

interface TextModalDialogCallbacks : WebPresenter
