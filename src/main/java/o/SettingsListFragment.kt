/*
 * Builds the settings list shown in a RecyclerView. setUpSettingsList gathers rows from addItems,
 * an optional FeatureToggle section, addDrawableItems and addSection, in that order. It then
 * attaches a LinearLayoutManager and a SettingsAdapter with this fragment as click listener. Each
 * section adds a SettingsHeader and then one row per array entry, and typed arrays kept in the
 * icons field are recycled after their loop.
 */
package o

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.bp.mobile.bpme.aus.R

class SettingsListFragment : BaseSettingsListFragment() {

    override fun setUpSettingsList() {
        val options = DefaultSettingsOptions()
        val settings = mutableListOf<SettingsItem>()
        val resources = requireActivity().resources
        addItems(settings, resources)
        // The toggle is prepared right before the check; the extra section is added only when
        // isEnabled returns true.
        FeatureToggle.prepare()
        if (FeatureToggle.isEnabled()) {
            val descriptions = resources?.getStringArray(2130903050)
            val titles = resources?.getStringArray(2130903048)
            icons = resources?.obtainTypedArray(2130903049)
            // The loop runs once per icon, so titles and descriptions need at least that many
            // entries or indexing throws.
            val length = icons!!.length()
            val drawables = arrayOfNulls<Drawable>(length)

            settings.add(SettingsHeader(getString(2131886394)))
            for (i in 0 until length) {
                drawables[i] = icons!!.getDrawable(i)
                settings.add(
                    DrawableSettingsItem(
                        drawables[i],
                        titles!![i],
                        descriptions!![i]
                    )
                )
            }
            icons!!.recycle()
        }
        addDrawableItems(settings, resources)
        // The override passes these same fixed ids, so going through it or super gives the same
        // rows.
        super.addSection(settings, resources, 2130903074, 2130903072, 2130903073)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = SettingsAdapter(settings, options, this as SettingsItemClickListener)
        recyclerView.adapter = adapter
    }

    override fun addSection(
        settings: MutableList<SettingsItem>,
        resources: Resources,
        titlesId: Int,
        subtitlesId: Int,
        iconsId: Int
    ) {
        // The ids given by the caller are ignored; the same three arrays are always used.
        super.addSection(settings, resources, 2130903074, 2130903072, 2130903073)
    }

    override fun addDrawableItems(
        settings: MutableList<SettingsItem>,
        resources: Resources
    ) {
        var subtitles = resources.getStringArray(R.array.station_facility_codes)
        if (subtitles.isEmpty()) {
            return
        }
        // Creates the shared AppSettingsManager on first use; config and isEnabled are asserted
        // non-null, so a missing value throws here.
        if (AppSettingsManager.instance == null) {
            AppSettingsManager.instance = AppSettingsManager()
        }
        val enabled = AppSettingsManager.instance!!.config!!.isEnabled()!!
        if (enabled) {
            // When enabled, a different set of subtitles, labels and icons is used; otherwise the
            // facility subtitles read above are kept.
            subtitles = resources.getStringArray(2130903063)
            labels = resources.getStringArray(2130903059)
            icons = resources.obtainTypedArray(2130903061)
        } else {
            labels = resources.getStringArray(R.array.station_facility_names)
            icons = resources.obtainTypedArray(R.array.station_facility_icons)
        }

        val length = icons!!.length()
        val drawables = arrayOfNulls<Drawable>(length)

        settings.add(SettingsHeader(getString(R.string.station_filter_facilities_header)))
        // Rows follow the icon count; for example, 5 icons need 5 labels and 5 subtitles.
        for (i in 0 until length) {
            drawables[i] = icons!!.getDrawable(i)
            settings.add(DrawableSettingsItem(drawables[i], labels!![i], subtitles[i]))
        }
        icons!!.recycle()
    }

    override fun addItems(settings: MutableList<SettingsItem>, resources: Resources?) {
        val titles = resources?.getStringArray(2130903084)
        val descriptions = resources?.getStringArray(2130903083)
        // The icons come from the fragment's own resources, not the passed ones.
        val icons = this.resources.obtainTypedArray(2130903082)
        val icons2 = IntArray(icons.length())
        for (i in 0 until icons2.size) {
            // An entry with no resource id becomes -1.
            icons2[i] = icons.getResourceId(i, -1)
        }
        // The section is skipped, with the typed array still recycled, when descriptions are
        // missing, the two string arrays differ in length, or titles or icons are empty; a null
        // resources stops at the first check, so titles!! is never reached then.
        if (descriptions == null || titles!!.size != descriptions.size || titles.isEmpty() || icons2.isEmpty()) {
            icons.recycle()
            return
        }
        settings.add(SettingsHeader(getString(2131886997)))
        for (i in descriptions.indices) {
            settings.add(ResourceSettingsItem(descriptions[i], titles[i], icons2[i]))
        }
        icons.recycle()
    }
}
