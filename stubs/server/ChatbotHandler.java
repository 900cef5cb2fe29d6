// Local stand-in server for the app's *.example backends (not the app's code): the virtual assistant's chat pages
// (https://chatbot.example/ for a signed-in user, https://chatbot.example/index-guest.html for a guest).
package server;

/**
 * GET / and GET /index-guest.html: a small chat page, computed from the path. The page talks to the app through its
 * bridge (window.bpmeMessageHandler.postMessage of {"action": ..., "payload": ...}) and takes the app's answers in
 * bpme.publish.*: the signed-in page asks for the user's token, every page asks for the device and whether it is the
 * base page. Any other path: 404.
 */
final class ChatbotHandler implements Handler {
    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!"GET".equals(request.method)) return null;
        boolean guest;
        if (request.path.equals("/") || request.path.equals("/index.html")) guest = false;
        else if (request.path.equals("/index-guest.html")) guest = true;
        else return Response.error(404, "not_found", "no page " + request.path);
        StringBuilder asks = new StringBuilder();
        if (!guest) asks.append("ask('bpme.jwt.request');");
        asks.append("ask('bpme.deviceInfo.request');ask('bpme.isBasePage');");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
            + (guest ? "Virtual assistant (guest)" : "Virtual assistant") + "</title></head><body>"
            + "<div id=\"chat\"></div><input type=\"file\" id=\"upload\">"
            + "<script>"
            + "function ask(action,payload){window.bpmeMessageHandler.postMessage(JSON.stringify({action:action,payload:payload||{}}));}"
            + "function say(t){var p=document.createElement('p');p.textContent=t;document.getElementById('chat').appendChild(p);}"
            + "var bpme={publish:{responseJwt:function(t){say('signed in');},deviceInfo:function(d){say('device '+d['Model']);},"
            + "isBasePage:function(b){say('base page '+b);},lastFuelFlowDetails:function(f){say('station '+f.stationName);}}};"
            + asks + "</script></body></html>";
        return Response.text(200, "text/html; charset=utf-8", html);
    }
}
