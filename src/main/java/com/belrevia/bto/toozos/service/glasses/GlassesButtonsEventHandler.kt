/*
 * Maps glasses button presses onto stack manager actions according to the current stack state, and
 * returns whether the press was consumed.
 */
package com.belrevia.bto.toozos.service.glasses

import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager.StackState

import tooz.bto.toozifier.button.Button

/**
 * in this class, the workflow corresponding with each action of user buttons are mentioned.
 * in modes such as 1)Home view 2)Selected card 3)Stack 4)Prompt card, button events can
 * perform different actions.
 */
class GlassesButtonsEventHandler constructor(private val stackManager: StackManager) {
    fun handleButtonEvent(button: Button): Boolean {
        when (button) {
            // In the selected state the press is left unhandled. In the stack state it selects the
            // current card, and in the prompt state it selects the prompted card. In the home
            // state it does nothing but still reports true.
            Button.A_1S -> {
                if (isGlassInFocusedMode()) {
                    return false
                }
                if (isGlassInStackMode()) {
                    stackManager.selectCurrentCardOfTheStack()
                }
                if (isGlassInPromptMode()) {
                    stackManager.selectPromptedCard()
                }
            }
            // Scrolls while the stack is open; from any other state, including prompt and
            // selected, it switches to the stack.
            Button.B_1S -> {
                if (isGlassInStackMode()) {
                    stackManager.scrollStackToNewPosition()
                } else {
                    stackManager.stackState = StackState.STACK
                }
            }
            Button.B_1L -> {
                // Jumps to the home card from any state; with no home card the press is reported
                // as unhandled.
                stackManager.homeCard?.let {
                    stackManager.selectCard(it)
                } ?: return false
            }
            else -> return false
        }
        return true
    }

    private fun isGlassInFocusedMode() = stackManager.stackState == StackState.SELECTED

    private fun isGlassInStackMode() = stackManager.stackState == StackState.STACK

    private fun isGlassInPromptMode() = stackManager.stackState == StackState.PROMPT

    private fun isGlassesInHomeMode() = stackManager.stackState == StackState.HOME
}
