package guard

import android.os.Build

/** Adds the device details an integrity report carries. */
object ReportDetails {
    @JvmStatic
    fun fill(report: MismatchReport) {
        report.details.add("check=${report.check}")
        report.details.add("sdk=${Build.VERSION.SDK_INT}")
        report.details.add("model=${Build.MODEL}")
    }
}
