package com.welvario.djfmla249.baidu;

/** The game's keyboard wrapper that gEditText keeps; nothing here calls a member of it. */
class Keyboard {
}
