package o

/** A person that [PersonEvents] publishes; nothing reads a member of it. */
class Person
