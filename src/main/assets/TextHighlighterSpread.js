/*
 * Highlights of the second (right-hand) page of a fixed-layout spread: TextHighlighter.js, talking to the
 * "JSInterfaceSpread" bridge, whose calls go to that page.
 */
window.TEXT_HIGHLIGHTER_BRIDGE = 'JSInterfaceSpread';
(function () {
    var script = document.createElement('script');
    script.type = 'text/javascript';
    script.src = 'file:///android_asset/TextHighlighter.js';
    document.body.appendChild(script);
})();
