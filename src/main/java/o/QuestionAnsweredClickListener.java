/*
 * Routes a click to QuestionListController's static answer handler, handing it the host controller
 * and the anchor view stored at construction. The clicked view argument is not used.
 */
package o;

import android.view.View;

public final class QuestionAnsweredClickListener implements View.OnClickListener {
   private QuestionListController host;
   private View anchor;

   public QuestionAnsweredClickListener(QuestionListController host, View anchor) {
      this.host = host;
      this.anchor = anchor;
   }

   @Override
   public final void onClick(View view) {
      QuestionListController.onAnswerClicked(this.host, this.anchor);
   }
}
