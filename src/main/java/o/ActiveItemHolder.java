package o;

import java.lang.ref.Reference;

/** The item the rewards section has open (RewardsPresenter.showActiveItemText): one holder, created on first use. */
public final class ActiveItemHolder {
    public static ActiveItemHolder instance;

    public Reference<HeldItem> activeItem;
}
