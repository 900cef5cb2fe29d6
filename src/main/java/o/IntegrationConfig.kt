package o

/** The Google Assistant (App Actions) integration: how an Assistant request is taken into the app. */
object IntegrationConfig {

    /** Starts a new Assistant navigation: a page that an earlier request left unopened is dropped. */
    @JvmStatic
    fun prepareNavigation() {
        AssistantNavigator.reset()
    }

    /** The location permissions the home asks for (HomeScreen's permission request). */
    enum class Permission(val names: Array<String>) {
        Location(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** The app may use the precise location. */
    @JvmStatic
    fun hasLocationAccess(): Boolean = granted(android.Manifest.permission.ACCESS_FINE_LOCATION)

    /** Any of the permission's names is granted. */
    @JvmStatic
    fun isGranted(permission: Permission): Boolean = permission.names.any { granted(it) }

    private fun granted(name: String) = androidx.core.content.ContextCompat.checkSelfPermission(
        com.bp.mobile.bpme.commonlibrary.core.ServiceLocator.getInstance().getContext(), name
    ) == android.content.pm.PackageManager.PERMISSION_GRANTED

    /** Where a station search starts from (the landing's closest-station action): the station finder's mode. */
    enum class EntryPoint(val mode: app.StationSearch.Mode) { Default(app.StationSearch.Mode.Default), ClosestStation(app.StationSearch.Mode.Closest) }

    @JvmStatic
    fun setEntryPoint(entryPoint: EntryPoint) = app.StationSearch.setMode(entryPoint.mode)
}
