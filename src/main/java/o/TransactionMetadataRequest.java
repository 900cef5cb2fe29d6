/*
 * Visitor that copies token, type, code and media item into the card objects of a
 * CardDetailsEvent, but only when that event comes from its own root response. The event qualifies
 * only if the root and every ancestor pass TextChecks.write on their status. Each value comes from
 * this object's own field when that field is non-null. Otherwise it comes from the nearest
 * ancestor whose read object holds one. A value that is still null leaves its target unchanged.
 */
package o;

public final class TransactionMetadataRequest extends DetailVisitor {
    private String code;
    private boolean flag;
    private String mediaItem;
    private String token;
    private String type;
    private final RTMDResponse root;
    private final ReceiptPaymentResults receipt = new ReceiptPaymentResults();

    TransactionMetadataRequest(RTMDResponse response) {
        this.root = response;
    }

    @Override
    public final void visit(TransactionDetailRTMD detail) {
        boolean matches = false;
        // The source must be this exact root instance by reference, not just an equal response.
        if ((detail instanceof CardDetailsEvent) && detail.getSource() == this.root) {
            // the root and every one of its ancestors must pass the check
            boolean ancestorsPass = true;
            // The walk starts at the parent and the root is checked after the loop, so for a chain
            // root, A, B, the event matches only if B, A and the root all pass.
            RTMDResponse ancestor = this.root.parent;
            while (ancestor != null) {
                if (!TextChecks.write(ancestor.getStatus(), true)) {
                    ancestorsPass = false;
                    break;
                }
                ancestor = ancestor.parent;
            }
            if (ancestorsPass && TextChecks.write(this.root.getStatus(), true)) {
                matches = true;
            }
        }
        if (matches) {
            CardDetailsEvent event = (CardDetailsEvent) detail;
            UpdateFuelCardResponse updateFuelCardResponse = event.details.fuelCardResponse;
            AddFuelCardMockData addFuelCardMockData = event.details.fuelCard;
            CardUpdateInfo cardUpdateInfo = event.details.paymentCardInfo;
            // unset values fall back to the nearest ancestor that has one
            String tokenValue = this.token;
            if (tokenValue == null) {
                RTMDResponse ancestor = this.root;
                while (true) {
                    ancestor = ancestor.parent;
                    if (ancestor == null) {
                        break;
                    }
                    String found = ancestor.read.token;
                    if (found != null) {
                        tokenValue = found;
                        break;
                    }
                }
            }
            // When nothing is found, the target is left as it is, so any token already on the
            // response is kept.
            if (tokenValue != null) {
                updateFuelCardResponse.token = tokenValue;
            }
            String typeValue = this.type;
            if (typeValue == null) {
                RTMDResponse ancestor = this.root;
                while (true) {
                    ancestor = ancestor.parent;
                    if (ancestor == null) {
                        break;
                    }
                    // type is read from the ancestor's read.read field, and code below is read
                    // from read.write.
                    String found = ancestor.read.read;
                    if (found != null) {
                        typeValue = found;
                        break;
                    }
                }
            }
            if (typeValue != null) {
                updateFuelCardResponse.type = typeValue;
            }
            String codeValue = this.code;
            if (codeValue == null) {
                RTMDResponse ancestor = this.root;
                while (true) {
                    ancestor = ancestor.parent;
                    if (ancestor == null) {
                        break;
                    }
                    String found = ancestor.read.write;
                    if (found != null) {
                        codeValue = found;
                        break;
                    }
                }
            }
            if (codeValue != null) {
                updateFuelCardResponse.code = codeValue;
            }
            String mediaItemValue = this.mediaItem;
            if (mediaItemValue == null) {
                RTMDResponse ancestor = this.root;
                while (true) {
                    ancestor = ancestor.parent;
                    if (ancestor == null) {
                        break;
                    }
                    String found = ancestor.read.mediaItem;
                    if (found != null) {
                        mediaItemValue = found;
                        break;
                    }
                }
            }
            if (mediaItemValue != null) {
                // The media item goes to the fuel card object, while token, type and code go to
                // the fuel card response.
                addFuelCardMockData.mediaItem = mediaItemValue;
            }
        }
    }
}
