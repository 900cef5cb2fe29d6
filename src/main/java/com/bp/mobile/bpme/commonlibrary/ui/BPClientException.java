/*
 * Unchecked exception that declares no members, so only its implicit no-argument constructor
 * exists.
 */
package com.bp.mobile.bpme.commonlibrary.ui;

public class BPClientException extends RuntimeException {
}
