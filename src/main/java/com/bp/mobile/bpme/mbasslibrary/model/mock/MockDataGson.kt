package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.google.gson.Gson

/** The mock data's shared Gson as the mocks name it (`MockDataUtils.gson`): the one `MockDataUtils.gson()` hands out. */
internal val MockDataUtils.Companion.gson: Gson
    get() = gson()
