#!/bin/sh
# Local stand-in server for the app's *.example backends (not the app's code): makes its TLS key store
# (localserver.p12, key and certificate) and the trust store the test and start JVMs use (localtrust.p12,
# certificate only), with the JDK's keytool. The certificate names every *.example host the code names
# (grep -rhoE '[a-z0-9.-]+\.example' src/main), plus wildcards for hosts added later. Run from stubs/server.
set -e
cd "$(dirname "$0")"
HOSTS="cms.example acme.onelink.example api.example api.service.example api.wallet.example app.example
app.links.example au-api.example au-api.loyalty.example auth-api.example auth.example bpme.example burntoken.example
campaigns.example chatbot.example contact.example id.app.example id.company.example id.example id.provider.example
idp.company.example idp.login.example login.example loyalty-portal.example loyalty.example rewards-api.example
rewards.example stations-api.example support.example tracking.example wallet-api.example webapp.example"
SAN="dns:*.example"
for h in $HOSTS; do SAN="$SAN,dns:$h"; done
for d in loyalty links wallet company provider app login service onelink; do SAN="$SAN,dns:*.$d.example"; done
rm -f localserver.p12 localtrust.p12 localserver.crt
keytool -genkeypair -alias localserver -keyalg RSA -keysize 2048 -validity 10000 \
  -dname "CN=Local stand-in server for *.example" -ext "san=$SAN" -ext eku=serverAuth \
  -ext ku=digitalSignature,keyEncipherment -storetype PKCS12 -keystore localserver.p12 \
  -storepass localserver -keypass localserver
keytool -exportcert -alias localserver -keystore localserver.p12 -storepass localserver -file localserver.crt
keytool -importcert -noprompt -alias localserver -file localserver.crt -storetype PKCS12 \
  -keystore localtrust.p12 -storepass localtrust
rm -f localserver.crt
