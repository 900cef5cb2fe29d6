/*
 * Contract for a module that streams enrolment events, takes input, starts, stops, refreshes and
 * validates input strings.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;

import io.reactivex.Observable;

public interface CampaignClassicModuleDetails {
    public Observable<RivendellEnrolmentEvent> observeEvents();

    public void onInput(String input);

    public void onStart();

    public void onStop();

    public void refresh();

    public boolean validate(String input);
}
