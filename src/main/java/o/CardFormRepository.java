/*
 * Adds nothing to CardFormDataSource; it is the repository type the presenters accept.
 */
package o;

public interface CardFormRepository extends CardFormDataSource {
}
