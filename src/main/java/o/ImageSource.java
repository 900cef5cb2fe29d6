/*
 * Three states for an image's origin: source, transformed, or none.
 */
package o;

public enum ImageSource
{
   SOURCE, TRANSFORMED, NONE
}
