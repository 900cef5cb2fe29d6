/*
 * MenuHost callback that also receives an OptionsMenu to prepare.
 */
package app;

public interface MenuPreparer extends MenuHost.Callback {
    void prepareMenu(OptionsMenu options_menu);
}
