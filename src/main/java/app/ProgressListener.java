package app;

public interface ProgressListener extends BaseView {

    void showContent();

    void showEmpty();
    
}
