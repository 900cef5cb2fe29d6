package o;

import com.bp.mobile.bpme.commonlibrary.api.model.TransactionDetail;

/** Something that holds a transaction's details. */
public interface TransactionHolder {
    TransactionDetail getTransactionDetail();
}
