/*
 * Shows a challenge's description, details and progress toward its first eligibility limit, as a
 * circular percentage plus spent and target amount texts. Each constructor inflates the layout
 * into this LinearLayout and then calls bind. bind finds child views through cachedView, so each
 * id goes through findViewById only once. Callers must call bind again whenever the challenge
 * changes.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.Challenge

import common.AmountUtils

class ChallengeProgressView : LinearLayout {

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.layout_challenge_progress, this)
        // The challenge property is still null here, so this first bind shows empty texts, zero
        // progress and zero amounts.
        bind(challenge)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.layout_challenge_progress, this)
        bind(challenge)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(getContext(), R.layout.layout_challenge_progress, this)
        bind(challenge)
    }

    /**
     * Assigning this does not refresh the view; bind must be called with the new value.
     */
    var challenge : Challenge? = null

    fun bind(challenge: Challenge?){

        (cachedView(R.id.challenge_progress_title) as AppCompatTextView).text = challenge?.promoDesc
        (cachedView(R.id.challenge_progress_subtitle) as AppCompatTextView).text = challenge?.promoDetails

        // Only the first limiter is read; an empty eligibilityLimiters list counts as zero.
        val progress = challenge?.eligibilityLimiters?.firstOrNull()?.eligibilityProgress ?: 0.0
        val target = challenge?.eligibilityLimiters?.firstOrNull()?.eligibilityTarget ?: 0.0
        (cachedView(R.id.circular_progress_view) as CircularProgressView).progress = if (target != 0.0) {
            progress.toFloat() / target.toFloat() * 100
        } else 0f


        (cachedView(R.id.spent_amount_view) as AppCompatTextView).text = context.resources.getString(R.string.reward_manager_challenge_progress_spent,
            AmountUtils.roundAmount(progress).toInt().toString())
        (cachedView(R.id.target_amount_view) as AppCompatTextView).text = context.resources.getString(R.string.reward_manager_challenge_progress_target,
            AmountUtils.roundAmount(target).toInt().toString())
    }

    /**
     * Id-to-view cache filled by cachedView. It is initialised before any secondary constructor
     * body runs, so the bind calls there can use it.
     */
    private val views: MutableMap<Int, View> = LinkedHashMap()

    // Looks a view up by id and caches it once found
    private fun cachedView(id: Int): View? {
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }
}
