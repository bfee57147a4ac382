/*
 * Carries no data; instances differ only by their type and identity, with no state to read.
 */
package com.peldadex.kitapp.bean;

public class HiddenActivateCodeUiEvent {

    public HiddenActivateCodeUiEvent() {
    }
}
