package o;

/** A screen that hosts generated views (transactions/TransactionDetailsFragment.kt): its label, pauses and errors. */
public interface RenderRequest extends addObservers$lambda_4, RatingListener {
}
