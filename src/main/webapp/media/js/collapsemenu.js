/*
 * The collapsible item-type menu of the navigation page. ItemTypeMenuHeaderScriptTag makes it
 * (new CollapseMenu(x, y, width, blocks, name), openStyle, bgColor, build(), writeCSS(css), and
 * activate() once the page is loaded); ItemTypeMenuTag writes divStart, the blocks <name>Block<i>
 * (a title <name>Block<i>Item whose link calls toggle(i) and close(j), and the sub-commodities
 * <name>Block<i>Content), then divEnd. A block's content is shown or hidden at once, whatever the
 * openStyle; the menu stays where the page puts it, so x and y are kept only.
 */
function CollapseMenu(x, y, width, blocks, name) {
  this.x = x;
  this.y = y;
  this.width = width;
  this.blocks = blocks;
  this.name = name;
  this.openStyle = "";
  this.bgColor = "";
}

/** Make the menu's style sheet (css), every block's content hidden, and its opening and closing tags */
CollapseMenu.prototype.build = function () {
  this.css = "#" + this.name + " {width: " + this.width + "px; background-color: " + this.bgColor + "}\n"
      + "#" + this.name + " a {color: #ffffff}\n";
  for (var i = 0; i < this.blocks; i++) {
    this.css += "#" + this.name + "Block" + i + "Content {display: none}\n";
  }
  this.divStart = '<div id="' + this.name + '">';
  // ItemTypeMenuTag leaves every block open: divEnd closes them and the menu
  this.divEnd = new Array(this.blocks + 2).join("</div>");
};

/** Start with every block closed */
CollapseMenu.prototype.activate = function () {
  for (var i = 0; i < this.blocks; i++) {
    this.close(i);
  }
};

/** Show block i's content when it is hidden, else hide it */
CollapseMenu.prototype.toggle = function (i) {
  var content = document.getElementById(this.name + "Block" + i + "Content");
  if (content) {
    content.style.display = content.style.display == "block" ? "none" : "block";
  }
};

/** Hide block i's content */
CollapseMenu.prototype.close = function (i) {
  var content = document.getElementById(this.name + "Block" + i + "Content");
  if (content) {
    content.style.display = "none";
  }
};

/** Write a style sheet into the page as it loads */
function writeCSS(css) {
  document.write('<style type="text/css">\n' + css + "</style>");
}
