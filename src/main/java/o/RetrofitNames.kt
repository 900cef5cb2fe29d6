package o

/** Retrofit's request annotations as the identity service's interface spells them. */
typealias RequestEndpoint = retrofit2.http.POST
typealias UpdateEndpoint = retrofit2.http.PUT
typealias BodyParam = retrofit2.http.Body
