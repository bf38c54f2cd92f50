package com.zaldevel.modules.radio;

/**
 * A Simple Interface Class
 */
interface IRadioInterface {
}
