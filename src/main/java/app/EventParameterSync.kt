/*
 * Copies the current feature flags into preferences and builds the fallback flag map. sync stores
 * each key that matches a Flag entry as its own boolean. It also gathers every key whose value is
 * true into a set saved under KEY_ENABLED_FLAGS, then fires the sync callback. defaultFlags sets
 * the registry keys to false, turns this class's own keys to true when rewards are unlocked, and
 * sets attribute keys to false, resetting each one in syncedFlags as well.
 */
package app

import android.content.Context

internal class EventParameterSync(client: FlagSyncClient, context: Context) :
    FlagSync(
        client,
        context
    ) {
    /**
     * Only these keys are written as individual booleans in sync, and they default to true when
     * RewardsStatus reports unlocked.
     */
    enum class Flag(val key: String) {
        BPR_FUEL("bp_rewards_unlocked"),
        BPR_BPME_ENABLED("mobile_enabled"),
    }

    override fun sync() {
        val flags = mutableMapOf<String, Boolean>()
        // The loop below reads from this copied snapshot.
        flags.putAll(FeatureFlags.current)
        val newFlags = mutableSetOf<String>()
        flags.keys.forEach { key ->
            Flag.values().firstOrNull { it.key == key }?.let {
                flags[key]?.let { value ->
                    with(PreferenceUtils) {
                        preferences().saveBoolean(key, value)
                    }
                }
            }
            // This runs for every key, not only Flag entries, so {"a":true,"mobile_enabled":false}
            // yields the set {"a"}.
            flags[key]?.let { value ->
                if (value) newFlags.add(key)
            }
        }

        with(PreferenceUtils) {
            preferences().saveStringSet(
                KEY_ENABLED_FLAGS,
                newFlags
            )
        }
        ArrayList<String>().addAll(newFlags)
        // The callback fires only after both preference writes.
        syncCallback().onSyncComplete()
    }

    override fun defaultFlags(): MutableMap<String, Boolean> {
        val defaultFlags = mutableMapOf<String, Boolean>()

        if (FlagRegistry.instance == null) {
            FlagRegistry.instance = FlagRegistry()
        }
        FlagRegistry.instance!!.flags.keys.forEach {
            // Reset all known flags to false first.
            defaultFlags[it] = false
            syncedFlags()[it] = false
        }
        RewardsStatus.refresh()
        // These true defaults are written after the registry loop, so they replace a false set
        // there for the same key.
        if (RewardsStatus.isUnlocked()) {
            // This class's own flags default to true; their synced value is reset.
            Flag.values().forEach {
                defaultFlags[it.key] = true
                syncedFlags()[it.key] = false
            }
        }

        if (FlagRegistry.instance == null) {
            FlagRegistry.instance = FlagRegistry()
        }
        val attributeMap = FlagRegistry.instance!!.attributes

        // Attribute keys are applied last, so their false wins over the true above for a shared
        // key; a null attribute map skips this step.
        attributeMap?.keys?.forEach { key ->
            syncedFlags()[key] = false
            defaultFlags[key] = false
        }
        return defaultFlags
    }
}
