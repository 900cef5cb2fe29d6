/*
 * Wraps a performStart delegate and forwards most drawing and conversion calls to it, while
 * tracking which node is current. MediaBrowserCompat$CustomActionResultReceiver temporarily
 * installs a node, its animateRemoveImpl, a transition and a size into the delegate's nested
 * state, runs the node with this object as argument, then restores everything. read(), called
 * while a node is running, looks for the next node of a given kind in the chain and routes it
 * through its own impl, or falls back to the current node's impl. The getters report the
 * delegate's installed values, so their results depend on whether a node call is in progress.
 */
package o;

public final class AudioAttributesImplApi21 implements performPrepareOptionsMenu {
    /**
     * Node currently being run; it is set only for the duration of
     * MediaBrowserCompat$CustomActionResultReceiver, and read() needs it to locate the next node.
     */
    private onActivityPreStopped RemoteActionCompatParcelizer;
    /**
     * Delegate that receives every forwarded call; its IconCompatParcelizer sub-object holds the
     * values swapped in and out around each node call.
     */
    private final performStart write;

    private AudioAttributesImplApi21(performStart performstart) {
        AnalyticsDatabase_Impl.write(performstart, "");
        this.write = performstart;
    }

    /**
     * The byte argument is ignored; it only separates this overload from the private one, and each
     * instance gets its own new performStart.
     */
    public AudioAttributesImplApi21(byte b) {
        this(new performStart());
    }

    @Override
    public final void read() {
        getSharedElementEnterTransition transition = ((performResume) this).IconCompatParcelizer().read();
        onActivityPreStopped onactivityprestopped = this.RemoteActionCompatParcelizer;
        AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(onactivityprestopped);
        registerIn registerin = (registerIn) onactivityprestopped;
        AsyncListDiffer asyncListDiffer = AsyncListDiffer.INSTANCE;
        // Two bit masks: the kind being searched for and the kind that ends the search.
        int write = AsyncListDiffer.write();
        AsyncListDiffer asyncListDiffer2 = AsyncListDiffer.INSTANCE;
        int stopKind = AsyncListDiffer.MediaBrowserCompat$CustomActionResultReceiver();
        setDrawerTitle.IconCompatParcelizer node = registerin.MediaDescriptionCompat().next();
        onActivityPreStopped nextNode;
        // Finds the next node of the draw kind before a node of the stop kind is reached
        search:
        {
            // The walk starts only if the first following node's childFlags contain the searched
            // kind; otherwise no further node is visited. The loop tests the stop mask before the
            // search mask, so a node carrying both bits ends the search without matching.
            if (node != null && (node.childFlags() & write) != 0) {
                for (; node != null && (node.MediaBrowserCompat$ItemReceiver() & stopKind) == 0; node = node.next()) {
                    if ((node.MediaBrowserCompat$ItemReceiver() & write) != 0) {
                        nextNode = (onActivityPreStopped) node;
                        break search;
                    }
                }
            }
            // Reached when the childFlags check fails, a stop-kind node appears, or the chain runs
            // out.
            nextNode = null;
        }
        if (nextNode != null) {
            AnalyticsDatabase_Impl.write(nextNode, "");
            AnalyticsDatabase_Impl.write(transition, "");
            registerIn nextRegisterin = (registerIn) nextNode;
            AsyncListDiffer asyncListDiffer3 = AsyncListDiffer.INSTANCE;
            // A match is handed to RatingCompat() of its own animateRemoveImpl, with the impl's
            // sizeBits split into two floats and repacked as the size argument.
            animateRemoveImpl nextImpl = onActivityPostCreated.RemoteActionCompatParcelizer(nextRegisterin, AsyncListDiffer.write());
            long j = nextImpl.sizeBits;
            float read = RecyclerView$Adapter.read(j);
            float MediaBrowserCompat$CustomActionResultReceiver2 = RecyclerView$Adapter.MediaBrowserCompat$CustomActionResultReceiver(j);
            long floatToIntBits = Float.floatToIntBits(read);
            // Packs the first float into the high 32 bits and the second into the low 32 bits; the
            // mask keeps a negative second value from sign-extending over the first.
            long size = getFocusedView.read(Float.floatToIntBits(MediaBrowserCompat$CustomActionResultReceiver2) & 0xffffffffL | floatToIntBits << 32);
            nextImpl.MediaSessionCompat$QueueItem.RatingCompat()
                    .MediaBrowserCompat$CustomActionResultReceiver(transition, size, nextImpl, nextNode);
            return;
        }
        // With no further node of that kind, the current node's own animateRemoveImpl draws
        // instead, unless that impl reports the current node itself as its MediaMetadataCompat(),
        // in which case its MediaSessionCompat$ResultReceiverWrapper$1 is used.
        AsyncListDiffer asyncListDiffer4 = AsyncListDiffer.INSTANCE;
        animateRemoveImpl animateremoveimpl = onActivityPostCreated.RemoteActionCompatParcelizer(registerin, AsyncListDiffer.write());
        if (animateremoveimpl.MediaMetadataCompat() == onactivityprestopped) {
            animateremoveimpl = animateremoveimpl.MediaSessionCompat$ResultReceiverWrapper$1;
            AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(animateremoveimpl);
        }
        animateremoveimpl.read(transition);
    }

    public final void MediaBrowserCompat$CustomActionResultReceiver(getSharedElementEnterTransition getsharedelemententertransition, long j, animateRemoveImpl animateremoveimpl, onActivityPreStopped onactivityprestopped) {
        AnalyticsDatabase_Impl.write(getsharedelemententertransition, "");
        AnalyticsDatabase_Impl.write(animateremoveimpl, "");
        AnalyticsDatabase_Impl.write(onactivityprestopped, "");
        // The previous node is saved so that a nested call made while the node runs, through
        // read(), leaves the outer current node intact on return.
        onActivityPreStopped onactivityprestopped2 = this.RemoteActionCompatParcelizer;
        this.RemoteActionCompatParcelizer = onactivityprestopped;
        performStart performstart = this.write;
        viewRangeUpdate layoutDirection = animateremoveimpl.MediaSessionCompat$QueueItem.RatingCompat$1;
        // Snapshot of the delegate's four installed values, put back after the node returns.
        smoothScrollBy smoothscrollby = performstart.IconCompatParcelizer.write;
        viewRangeUpdate viewrangeupdate = performstart.IconCompatParcelizer.IconCompatParcelizer;
        getSharedElementEnterTransition getsharedelemententertransition2 = performstart.IconCompatParcelizer.target;
        long j2 = performstart.IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver;
        performStart.read read = performstart.IconCompatParcelizer;
        smoothScrollBy scrollBy = (smoothScrollBy) animateremoveimpl;
        AnalyticsDatabase_Impl.write(scrollBy, "");
        // Installs the impl, its layout direction, the given transition and size so that the
        // getters and forwarded calls see them while the node runs.
        read.write = scrollBy;
        AnalyticsDatabase_Impl.write(layoutDirection, "");
        read.IconCompatParcelizer = layoutDirection;
        AnalyticsDatabase_Impl.write(getsharedelemententertransition, "");
        read.target = getsharedelemententertransition;
        read.MediaBrowserCompat$CustomActionResultReceiver = j;
        // The transition's IconCompatParcelizer() and
        // MediaBrowserCompat$CustomActionResultReceiver() calls bracket the node's run.
        getsharedelemententertransition.IconCompatParcelizer();
        performResume performresume = (performResume) performstart;
        // The node runs with this object as argument, so its calls back into read() or the
        // forwarding methods use the state just installed.
        onactivityprestopped.RemoteActionCompatParcelizer((performPrepareOptionsMenu) this);
        getsharedelemententertransition.MediaBrowserCompat$CustomActionResultReceiver();
        // Restores the saved values in the same order, leaving the delegate and the current node
        // as they were before this call.
        performStart.read read2 = performstart.IconCompatParcelizer;
        AnalyticsDatabase_Impl.write(smoothscrollby, "");
        read2.write = smoothscrollby;
        AnalyticsDatabase_Impl.write(viewrangeupdate, "");
        read2.IconCompatParcelizer = viewrangeupdate;
        AnalyticsDatabase_Impl.write(getsharedelemententertransition2, "");
        read2.target = getsharedelemententertransition2;
        read2.MediaBrowserCompat$CustomActionResultReceiver = j2;
        this.RemoteActionCompatParcelizer = onactivityprestopped2;
    }

    /**
     * Reads from the smoothScrollBy currently installed in the delegate, which during a node call
     * is the impl passed to it.
     */
    @Override
    public final float MediaBrowserCompat$CustomActionResultReceiver() {
        return this.write.IconCompatParcelizer.write.MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    public final performPrimaryNavigationFragmentChanged IconCompatParcelizer() {
        return this.write.context;
    }

    @Override
    public final float RemoteActionCompatParcelizer() {
        return this.write.IconCompatParcelizer.write.RemoteActionCompatParcelizer();
    }

    /**
     * Layout direction currently installed; during a node call it is the one taken from that
     * node's impl.
     */
    @Override
    public final viewRangeUpdate write() {
        return this.write.IconCompatParcelizer.IconCompatParcelizer;
    }

    /**
     * Default constructor; identical in effect to the byte overload.
     */
    public AudioAttributesImplApi21() {
        this((byte) 0);
    }

    /**
     * This and each following override forward their arguments unchanged to the delegate, so
     * drawing happens under whatever values MediaBrowserCompat$CustomActionResultReceiver has
     * installed at the time.
     */
    @Override
    public final void IconCompatParcelizer(long j, float f, long j2, float f2, requestPermissions requestpermissions, getView getview, int i) {
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.IconCompatParcelizer(j, f, j2, f2, requestpermissions, getview, i);
    }

    @Override
    public final void IconCompatParcelizer(long j, long j2, long j3, long j4, requestPermissions requestpermissions, float f, getView getview, int i) {
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.IconCompatParcelizer(j, j2, j3, j4, requestpermissions, f, getview, i);
    }

    @Override
    public final float MediaBrowserCompat$CustomActionResultReceiver(int i) {
        return this.write.MediaBrowserCompat$CustomActionResultReceiver(i);
    }

    @Override
    public final long MediaBrowserCompat$ItemReceiver() {
        return this.write.MediaBrowserCompat$ItemReceiver();
    }

    @Override
    public final long MediaBrowserCompat$MediaItem() {
        return this.write.MediaBrowserCompat$MediaItem();
    }

    @Override
    public final float RemoteActionCompatParcelizer(float f) {
        return this.write.RemoteActionCompatParcelizer(f);
    }

    @Override
    public final void RemoteActionCompatParcelizer(long j, float f, float f2, boolean z, long j2, long j3, float f3, requestPermissions requestpermissions, getView getview, int i) {
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.RemoteActionCompatParcelizer(j, f, f2, z, j2, j3, f3, requestpermissions, getview, i);
    }

    @Override
    public final void RemoteActionCompatParcelizer(getSharedElementTargetNames getsharedelementtargetnames, long j, long j2, float f, requestPermissions requestpermissions, getView getview, int i) {
        AnalyticsDatabase_Impl.write(getsharedelementtargetnames, "");
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.RemoteActionCompatParcelizer(getsharedelementtargetnames, j, j2, f, requestpermissions, getview, i);
    }

    @Override
    public final void RemoteActionCompatParcelizer(isResumed isresumed, long j, float f, requestPermissions requestpermissions, getView getview, int i) {
        AnalyticsDatabase_Impl.write(isresumed, "");
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.RemoteActionCompatParcelizer(isresumed, j, f, requestpermissions, getview, i);
    }

    /**
     * Conversions are answered entirely by the delegate; this wrapper adds no scaling of its own.
     */
    @Override
    public final float toFloat(long j) {
        return this.write.toFloat(j);
    }

    @Override
    public final long transform(long j) {
        return this.write.transform(j);
    }

    @Override
    public final void read(getSharedElementTargetNames getsharedelementtargetnames, long j, long j2, long j3, float f, requestPermissions requestpermissions, getView getview, int i) {
        AnalyticsDatabase_Impl.write(getsharedelementtargetnames, "");
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.read(getsharedelementtargetnames, j, j2, j3, f, requestpermissions, getview, i);
    }

    @Override
    public final int write(float f) {
        return this.write.write(f);
    }

    @Override
    public final void write(long j, long j2, long j3, float f, requestPermissions requestpermissions, getView getview, int i) {
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.write(j, j2, j3, f, requestpermissions, getview, i);
    }

    @Override
    public final void write(isMenuVisible ismenuvisible, long j, long j2, long j3, long j4, float f, requestPermissions requestpermissions, getView getview, int i, int i2) {
        AnalyticsDatabase_Impl.write(ismenuvisible, "");
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.write(ismenuvisible, j, j2, j3, j4, f, requestpermissions, getview, i, i2);
    }

    /**
     * Like the rest, passes its six arguments straight to the delegate.
     */
    @Override
    public final void write(isResumed isresumed, getSharedElementTargetNames getsharedelementtargetnames, float f, requestPermissions requestpermissions, getView getview, int i) {
        AnalyticsDatabase_Impl.write(isresumed, "");
        AnalyticsDatabase_Impl.write(getsharedelementtargetnames, "");
        AnalyticsDatabase_Impl.write(requestpermissions, "");
        this.write.write(isresumed, getsharedelementtargetnames, f, requestpermissions, getview, i);
    }
}
