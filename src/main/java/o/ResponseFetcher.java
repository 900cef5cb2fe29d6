/*
 * Generic source of lists of A, with overloads that differ only in how the request is described. A
 * request is an instruction alone, one with remote info or a payment response factory, one with
 * API and sync objects, or a lookup paired with a state or wrapper.
 */
package o;

import java.util.List;

public interface ResponseFetcher<A> {
    public List<A> fetch(getInfo.RemoteActionCompatParcelizer paramInstruction);

    public List<A> fetch(getInfo paramSyncInstruction, PayPalRequest.MediaMetadataCompat remoteInfo);

    public List<A> fetchAll(getInfo paramSyncInstruction, PayPalRequest.MediaDescriptionCompat remotePaymentResponseFactory);

    public List<A> fetchAll(getInfo paramSyncInstruction, PayPalRequest.MediaMetadataCompat remoteInfo);

    /**
     * The only overload that also takes a page number and a saved resource.
     */
    public List<A> fetch(getInfo paramSyncInstruction, getCertInputStream paramApi, setUICustomization paramSync, int paramPage, PayPalRequest.PlaybackStateCompat paramSavedResource);

    public List<A> fetchAll(getInfo paramSyncInstruction, getCertInputStream paramApi, setUICustomization paramSync);

    public List<A> fetch(getInfo paramSyncInstruction, getCertInputStream paramApi, setUICustomization paramSync);

    public List<A> fetchBy(PayPalRequest._1_3 paramState, PaymentMethod paramLookup);

    public List<A> fetchBy(PayPalRequest.ResultReceiverWrapper paramWrapper, PaymentMethod paramLookup);
}
