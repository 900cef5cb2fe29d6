package o;

import io.reactivex.functions.Consumer;

/** A failed user-info load of the rewards section (RewardsPresenter.loadUserInfo): the presenter's error path. */
public final class UserInfoErrorConsumer implements Consumer<Throwable> {
    private final RewardsPresenter<?> presenter;

    public UserInfoErrorConsumer(RewardsPresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        RewardsPresenter.onUserInfoError(presenter);
    }
}
