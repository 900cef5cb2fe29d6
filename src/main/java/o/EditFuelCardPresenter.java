/*
 * Edit-card presenter contract: submit the form and validate its fields.
 */
package o;

public interface EditFuelCardPresenter extends ViewPresenter {

    void submit();

    boolean validateFields(String tpinNew, String tpinNewConfirm, String emailConfirm, String email, boolean addressChanged, boolean emailChanged);

}
