// Page side of the bridge in WebBrowserFragment. The app injects this file once a page has loaded.
// Page -> app: messages wait in a queue; loading wvjbscheme://__WVJB_QUEUE_MESSAGE__ tells the app,
// which then calls _fetchQueue() and takes the queue as a JSON array string.
// App -> page: the app calls _handleMessageFromJava('<JSON message>').
// A message holds handlerName, data and callbackId, or responseId and responseData for an answer.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var sendQueue = [];
    var handlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendQueue.push(message);
        frame.src = 'wvjbscheme://__WVJB_QUEUE_MESSAGE__';
    }

    window.WebViewJavascriptBridge = {
        send: function (data, responseCallback) {
            doSend({ data: data }, responseCallback);
        },
        registerHandler: function (handlerName, handler) {
            handlers[handlerName] = handler;
        },
        callHandler: function (handlerName, data, responseCallback) {
            doSend({ handlerName: handlerName, data: data }, responseCallback);
        },
        _fetchQueue: function () {
            var queue = JSON.stringify(sendQueue);
            sendQueue = [];
            return queue;
        },
        _handleMessageFromJava: function (messageJSON) {
            var message = JSON.parse(messageJSON);
            if (message.responseId) {
                var callback = responseCallbacks[message.responseId];
                delete responseCallbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                }
                return;
            }
            var responseCallback;
            if (message.callbackId) {
                var callbackId = message.callbackId;
                responseCallback = function (responseData) {
                    doSend({ responseId: callbackId, responseData: responseData });
                };
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, responseCallback);
            }
        }
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
