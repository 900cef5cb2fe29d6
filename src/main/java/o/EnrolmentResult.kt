/*
 * Three outcomes of an enrolment: success, error or still in progress.
 */
package o

enum class EnrolmentResult {
    ENROLMENT_SUCCESS, ENROLMENT_ERROR, ENROLMENT_IN_PROGRESS
}
