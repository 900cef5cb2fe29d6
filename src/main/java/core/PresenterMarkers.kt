package core

/** The handler contract that `core/BaseExceptionHandler.java` implements; nothing calls a member of it. */
interface ExceptionHandler

/** What `LoadPresenter.load(params)` takes; nothing reads a member of it. */
interface LoadParams

/** What `ResultListener.onResult(key, payload)` delivers; nothing reads a member of it. */
interface ResultPayload

/** The state type that `core/ElementState.java` extends; nothing calls a member of it. */
interface BaseState
