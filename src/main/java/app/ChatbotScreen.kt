package app

/** The chat with the virtual assistant (ChatbotFragment): the page https://chatbot.example/ and its bridge. */
class ChatbotScreen : ChatbotFragment()
