/*
 * Shows challenges in a RecyclerView with one row type per item: getItemViewType picks the
 * progress row for acknowledged challenges and the details row otherwise, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it from the challenges list. The details
 * row wires its start button to ChallengeClickListener, which goes through selectChallenge to the
 * listener passed in. All three callbacks index challenges directly, so the list must not change
 * between a count and the binds that follow unless the adapter is notified.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.Challenge
import com.bp.mobile.bpme.rewardsmanagerlibrary.ui.widget.ChallengeProgressView

class ChallengeAdapter(
    val context: Context,
    val listener: ChallengeSelectionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView; the caller must refresh it.
     */
    var challenges: List<Challenge> = listOf()

    /**
     * The cast holds because both holders created below extend ChallengeViewHolder<Challenge>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChallengeViewHolder<Challenge>).bind(challenges[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            details -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_challenge_details, parent, false)
                DetailsViewHolder(view)
            }
            progress -> {
                // Built in code rather than inflated, with full-width, content-height layout
                // params.
                val view = ChallengeProgressView(context)
                view.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                ProgressViewHolder(view)
            }
            else -> {
                // getItemViewType only returns 0 or 1, so other values are not expected here.
                throw Throwable("Invalid view type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (challenges[position].alreadyAcknowledged) progress else details
    }

    override fun getItemCount(): Int {
        return challenges.size
    }

    companion object {
        private const val details = 0
        private const val progress = 1

        fun selectChallenge(adapter: ChallengeAdapter, challenge: Challenge) {
            adapter.listener.onChallengeSelected(challenge)
        }
    }

    abstract class ChallengeViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T)
    }

    inner class ProgressViewHolder(view: ChallengeProgressView) : ChallengeViewHolder<Challenge>(view) {

        override fun bind(item: Challenge) {
            (itemView as ChallengeProgressView).let {
                it.challenge = item
                it.showChallenge(item)
            }
        }
    }

    inner class DetailsViewHolder(view: View) : ChallengeViewHolder<Challenge>(view) {

        override fun bind(item: Challenge) {
            itemView.findViewById<TextView>(R.id.challenge_description).text = item.promoDesc
            itemView.findViewById<TextView>(R.id.challenge_details).text = item.promoDetails

            // A new listener is set on every bind, so a recycled row selects its current
            // challenge.
            itemView.findViewById<TextView>(R.id.start_button)
                .setOnClickListener(ChallengeClickListener(this@ChallengeAdapter, item))
        }
    }
}
