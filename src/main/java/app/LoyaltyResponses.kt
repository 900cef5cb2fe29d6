package app

/** The loyalty service's XML answers' base (its status `st`), as app/BurnPropositionResponse.kt names it. */
typealias BaseResponse = common.ResponseBase
