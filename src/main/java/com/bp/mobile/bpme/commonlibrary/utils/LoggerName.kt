package com.bp.mobile.bpme.commonlibrary.utils

/** The libraries' log, as the pay-for-fuel service imports it. */
typealias Logger = com.bp.mobile.bpme.commonlibrary.utils.log.Logger
