// Renders one exercise question handed in by QuestionWebViewManager (renderQuestion) and reports
// the answer back through the QuestionBridge JavaScript interface.
var Q = null;
var canToggle = true;

function el(tag, cls, html) {
  var e = document.createElement(tag);
  if (cls) e.className = cls;
  if (html !== undefined && html !== null) e.innerHTML = html;
  return e;
}

function letter(i) { return String.fromCharCode(65 + i); }

function send(kind, value) {
  if (window.QuestionBridge) QuestionBridge.onResult(Q.questionId || '', kind, String(value));
}

function setCanToggle(enable) { canToggle = enable; }

function renderQuestion(d) {
  Q = d;
  canToggle = d.enableToggle !== false;
  var root = document.getElementById('q');
  root.innerHTML = '';
  root.appendChild(el('div', 'stem', d.stem));
  var render = { choice: renderChoice, multi: renderChoice, fill: renderFill, only: renderOnly, connect: renderConnect };
  render[d.kind](root, d);
  if (d.showAnswer) renderAnswer(root, d);
}

// Letters of an answer such as "AC"; a judge question uses its option text ("对" / "错").
function answerIndexes(d, answer) {
  var out = [];
  if (!answer) return out;
  d.options.forEach(function (text, i) {
    if (answer.indexOf(isJudge(d) ? text : letter(i)) >= 0) out.push(i);
  });
  return out;
}

function isJudge(d) { return d.options.length === 2 && d.options[0] === '对' && d.options[1] === '错'; }

function renderChoice(root, d) {
  var chosen = answerIndexes(d, d.studentAnswer);
  var correct = d.showAnswer ? answerIndexes(d, d.correctAnswer) : [];
  var list = el('div', 'options');
  var items = [];
  d.options.forEach(function (text, i) {
    var label = isJudge(d) ? '' : letter(i) + '. ';
    var item = el('div', 'option', label + text);
    item.onclick = function () {
      if (!canToggle) return;
      if (d.kind === 'multi') {
        var at = chosen.indexOf(i);
        if (at >= 0) chosen.splice(at, 1); else chosen.push(i);
        chosen.sort();
        send('multi', JSON.stringify(chosen));
      } else {
        chosen = [i];
        send('choice', i);
      }
      paint();
    };
    items.push(item);
    list.appendChild(item);
  });
  function paint() {
    items.forEach(function (item, i) {
      var cls = 'option';
      if (chosen.indexOf(i) >= 0) cls += ' chosen';
      if (correct.indexOf(i) >= 0) cls += ' correct';
      else if (d.showAnswer && chosen.indexOf(i) >= 0) cls += ' wrong';
      item.className = cls;
    });
  }
  paint();
  root.appendChild(list);
}

function renderFill(root, d) {
  var values = {};
  d.blanks.forEach(function (blank, n) {
    values[blank.id] = blank.values.length ? blank.values.slice() : [''];
    var row = el('div', 'blank', '(' + (n + 1) + ') ');
    values[blank.id].forEach(function (v, k) {
      var input = el('input');
      input.value = v;
      input.disabled = !canToggle;
      input.oninput = function () {
        values[blank.id][k] = input.value;
        var out = {};
        Object.keys(values).forEach(function (id) {
          out[id] = values[id].filter(function (s) { return s !== ''; });
        });
        send('fill', JSON.stringify(out));
      };
      row.appendChild(input);
    });
    if (d.showAnswer) {
      var mark = blank.correctRatio === 100 ? ' correct' : (blank.correctRatio >= 0 ? ' wrong' : '');
      row.appendChild(el('span', 'answer' + mark, '答案：' + blank.answers.join(' / ')));
    }
    root.appendChild(row);
  });
  renderImages(root, d);
}

function renderOnly(root, d) {
  renderImages(root, d);
}

function renderImages(root, d) {
  if (!d.showImages || !d.files || !d.files.length) return;
  var box = el('div', 'images');
  d.files.forEach(function (url) {
    var img = el('img');
    img.src = url;
    box.appendChild(img);
  });
  root.appendChild(box);
}

function renderConnect(root, d) {
  var pairs = [];
  for (var i = 0; i < d.userFrom.length; i++) pairs.push([d.userFrom[i], d.userTo[i]]);
  var picked = -1;
  var cols = el('div', 'columns');
  var left = el('div', 'column');
  var right = el('div', 'column');
  var lines = el('div', 'lines');
  d.left.forEach(function (text, l) {
    var item = el('div', 'option', text);
    item.onclick = function () {
      if (!canToggle) return;
      picked = l;
      Array.prototype.forEach.call(left.children, function (c, k) { c.className = k === l ? 'option chosen' : 'option'; });
    };
    left.appendChild(item);
  });
  d.right.forEach(function (text, r) {
    var item = el('div', 'option', text);
    item.onclick = function () {
      if (!canToggle || picked < 0) return;
      pairs.push([picked, r]);
      picked = -1;
      Array.prototype.forEach.call(left.children, function (c) { c.className = 'option'; });
      changed();
    };
    right.appendChild(item);
  });
  function changed() {
    send('connect', JSON.stringify(pairs));
    paint();
  }
  function paint() {
    lines.innerHTML = '';
    pairs.forEach(function (p, n) {
      var line = el('div', 'line', d.left[p[0]] + ' — ' + d.right[p[1]]);
      line.onclick = function () {
        if (!canToggle) return;
        pairs.splice(n, 1);
        changed();
      };
      lines.appendChild(line);
    });
  }
  cols.appendChild(left);
  cols.appendChild(right);
  root.appendChild(cols);
  root.appendChild(lines);
  paint();
}

function renderAnswer(root, d) {
  var box = el('div', 'analysis');
  if (d.kind === 'connect') {
    var right = [];
    for (var i = 0; i < d.resultFrom.length; i++) right.push(d.left[d.resultFrom[i]] + ' — ' + d.right[d.resultTo[i]]);
    box.appendChild(el('div', '', '正确答案：' + right.join('；')));
  } else if (d.kind !== 'fill' && d.correctAnswer) {
    box.appendChild(el('div', '', '正确答案：' + d.correctAnswer));
    if (d.kind !== 'only') box.appendChild(el('div', '', '你的答案：' + (d.studentAnswer || '未作答')));
  }
  if (d.correctRatio !== undefined && d.correctRatio >= 0) box.appendChild(el('div', '', '正确率：' + d.correctRatio + '%'));
  if (d.analysis) box.appendChild(el('div', '', '解析：' + d.analysis));
  root.appendChild(box);
}
