package o

/**
 * A screen during which the app's in-app messages stay away (the terms screen turns them off while it is started,
 * see MessageCenterViewModel.setMessagesEnabled).
 */
interface MessageListener
