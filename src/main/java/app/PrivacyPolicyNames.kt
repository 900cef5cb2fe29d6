package app

// The types that app/PrivacyPolicyAccepted.java and app/PrivacyPolicyApprovalListener.java (a text-formatting
// service and an approval-result listener) declare themselves with. Nothing in the tree implements or calls either, so
// nothing says more of these types than their names.

/** A service of the app (PrivacyPolicyAccepted is one); none of its members is called. */
interface BaseService

/** What an approval listener is handed; none of its members is read. */
interface ApprovalResult
