/*
 * Factory contract that turns a DataSource into a Page.
 */
package o;

public interface PageProvider {

    Page createPage(DataSource dataSource);
}
