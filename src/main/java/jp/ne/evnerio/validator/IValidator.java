/*
 * Single-method contract for checking a SearchCondition; the shown implementation reports bad
 * input by throwing.
 */
package jp.ne.evnerio.validator;

import jp.ne.evnerio.simple.logic.SearchCondition;

public interface IValidator {
	public void validator(SearchCondition bean);
}
