/*
 * Runnable that holds two objects and, when run, passes three fields of the title to
 * started.write.write.
 */
package o;

public final class isAmocoFuelBrand implements Runnable {
    private isAssistantFlowStarted assistantFlowStarted;
    private getStationTitle stationTitle;

    @Override
    public final void run() {
        isAssistantFlowStarted started = this.assistantFlowStarted;
        getStationTitle title = this.stationTitle;
        // Reads the title's fields only when run() executes, not at construction.
        started.write.write(title.RatingCompat$1, title.write, title.IconCompatParcelizer);
    }

    public isAmocoFuelBrand(isAssistantFlowStarted started, getStationTitle title) {
        this.assistantFlowStarted = started;
        this.stationTitle = title;
    }
}
