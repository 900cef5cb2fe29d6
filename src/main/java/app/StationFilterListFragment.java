package app;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The station filter screen ({@link BaseStationFilterFragment}) under the names that its other version,
 * o/SettingsListFragment.kt (there BaseSettingsListFragment), overrides and reads: the list is set up by
 * setUpSettingsList, its sections are addItems, addDrawableItems and addSection, and it keeps its section's
 * labels. Each name is the base's own step until a version overrides it.
 */
public abstract class StationFilterListFragment extends BaseStationFilterFragment {

    protected String[] labels;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected final void setupRecyclerView() {
        setUpSettingsList();
    }

    protected void setUpSettingsList() {
        super.setupRecyclerView();
    }

    @Override
    protected final void addExtraItems(List<FilterListItem> itemList, Resources resources) {
        addItems(itemList, resources);
    }

    protected void addItems(List<FilterListItem> settings, Resources resources) {
        super.addExtraItems(settings, resources);
    }

    @Override
    protected final void addIconItems(List<FilterListItem> itemList, Resources resources) {
        addDrawableItems(itemList, resources);
    }

    protected void addDrawableItems(List<FilterListItem> settings, Resources resources) {
        super.addIconItems(settings, resources);
    }

    @Override
    protected final void addStringAndIconItems(List<FilterListItem> items, Resources resources, int titlesId,
                                               int subtitlesId, int iconsId) {
        addSection(items, resources, titlesId, subtitlesId, iconsId);
    }

    protected void addSection(List<FilterListItem> settings, Resources resources, int titlesId, int subtitlesId,
                              int iconsId) {
        super.addStringAndIconItems(settings, resources, titlesId, subtitlesId, iconsId);
    }
}
