/*
 * Runnable that fetches a presenter from the layout's source when run and hands it the stored
 * item.
 */
package o;

public final class BaselineAlignedTask implements Runnable {
  public final isBaselineAligned item;
  
  public final layoutVertical layout;
  
  public BaselineAlignedTask(layoutVertical layout, isBaselineAligned item) {
    this.layout = layout;
    this.item = item;
  }
  
  public final void run() {
    final layoutVertical layout = this.layout;
    final isBaselineAligned item = this.item;
    final getDividerPadding source = layout.write;
    // This call runs before the presenter is fetched. The presenter's RemoteActionCompatParcelizer
    // field is then passed to AnalyticsDatabase_Impl before it receives the item.
    verifyDrawable.MediaBrowserCompat$CustomActionResultReceiver();
    final getOuterActionMenuPresenter presenter = source.read.IconCompatParcelizer();
    AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(presenter.RemoteActionCompatParcelizer);
    presenter.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver(item);
  }
}
