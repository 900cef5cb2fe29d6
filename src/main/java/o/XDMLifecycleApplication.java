/*
 * Player control contract: start playback, rate, load a title by video and player ids, show or
 * hide the queue and volume, resize, refresh metadata and reset.
 */
package o;

import java.util.List;

public interface XDMLifecycleApplication extends VariantRangeException {
    void play();

    void rate();

    void load(int videoId, int playerId, int runtime, String title);

    void setItems(List<String> items);

    void setSize(int width, int height);

    void onExtraBinderRequest();

    void updateMetadata();

    void showQueue();

    void hideQueue();

    void refresh();

    void reset();

    void showVolume();

    void hideVolume();
}
