/*
 * Highlights of one page of the reader (ReaderWebView appends this script to a chapter, or to the first frame of a
 * fixed-layout page; TextHighlighterSpread.js loads it into the second frame with the "JSInterfaceSpread" bridge).
 *
 * Calls from the app (run in this page's window):
 *   highlight()                       marks the current selection; the bridge hears onAfterHighlight(text, id, json)
 *   removeHighlight(id)               unmarks it; the bridge hears onHighlightRemoved(id, json)
 *   changeHighlight(id, color)        recolours it (blue, green, orange, purple); the bridge hears onHighlightChanged(id, json)
 * Calls to the app: onLoadHighlightFromJSON() on load ("" when none), and onSelectHighlight(id) on a tap on a mark.
 *
 * json is every highlight of this page, an array of {id, text, color, start, end}, where start and end count the
 * characters of the page's text (its body's text nodes in order) before each end of the marked text. ids are the
 * time of marking in milliseconds, so they are unique across the book.
 */
(function () {
    var bridge = window[window.TEXT_HIGHLIGHTER_BRIDGE || 'JSInterface'];
    var COLORS = {blue: '#9fd4ff', green: '#b4eaa6', orange: '#ffd08a', purple: '#dcc2ff'};
    var highlights = [];

    function offsetOf(container, offset) {
        var range = document.createRange();
        range.setStart(document.body, 0);
        range.setEnd(container, offset);
        return range.toString().length;
    }

    function mark(item) {
        var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, null, false);
        var parts = [], pos = 0, node;
        while ((node = walker.nextNode())) {
            var length = node.data.length;
            if (pos + length > item.start && pos < item.end)
                parts.push({node: node, from: Math.max(0, item.start - pos), to: Math.min(length, item.end - pos)});
            pos += length;
        }
        for (var i = 0; i < parts.length; i++) {
            var text = parts[i].node;
            if (parts[i].to < text.data.length)
                text.splitText(parts[i].to);
            if (parts[i].from > 0)
                text = text.splitText(parts[i].from);
            var span = document.createElement('span');
            span.className = 'reader-highlight';
            span.setAttribute('data-highlight-id', item.id);
            span.style.backgroundColor = COLORS[item.color] || COLORS.blue;
            text.parentNode.insertBefore(span, text);
            span.appendChild(text);
        }
    }

    function spans(id) {
        return document.querySelectorAll('span.reader-highlight[data-highlight-id="' + id + '"]');
    }

    function unmark(id) {
        var found = spans(id);
        for (var i = 0; i < found.length; i++) {
            var span = found[i], parent = span.parentNode;
            while (span.firstChild)
                parent.insertBefore(span.firstChild, span);
            parent.removeChild(span);
            parent.normalize();
        }
    }

    function find(id) {
        for (var i = 0; i < highlights.length; i++)
            if (highlights[i].id == id)
                return i;
        return -1;
    }

    window.highlight = function () {
        var selection = document.getSelection();
        if (!selection || selection.rangeCount == 0 || selection.isCollapsed)
            return;
        var range = selection.getRangeAt(0);
        var item = {
            id: new Date().getTime(),
            text: range.toString(),
            color: 'blue',
            start: offsetOf(range.startContainer, range.startOffset),
            end: offsetOf(range.endContainer, range.endOffset)
        };
        selection.removeAllRanges();
        mark(item);
        highlights.push(item);
        bridge.onAfterHighlight(item.text, item.id, JSON.stringify(highlights));
    };

    window.removeHighlight = function (id) {
        var i = find(id);
        if (i < 0)
            return;
        unmark(id);
        highlights.splice(i, 1);
        bridge.onHighlightRemoved(id, JSON.stringify(highlights));
    };

    window.changeHighlight = function (id, color) {
        var i = find(id);
        if (i < 0)
            return;
        highlights[i].color = color;
        var found = spans(id);
        for (var k = 0; k < found.length; k++)
            found[k].style.backgroundColor = COLORS[color] || COLORS.blue;
        bridge.onHighlightChanged(id, JSON.stringify(highlights));
    };

    document.addEventListener('click', function (e) {
        for (var element = e.target; element && element != document.body; element = element.parentNode) {
            if (element.className == 'reader-highlight') {
                bridge.onSelectHighlight(Number(element.getAttribute('data-highlight-id')));
                return;
            }
        }
    }, true);

    var saved = bridge.onLoadHighlightFromJSON();
    if (saved) {
        highlights = JSON.parse(saved);
        for (var i = 0; i < highlights.length; i++)
            mark(highlights[i]);
    }
})();
