/*
 * Fixed set of constants, with None first at ordinal zero.
 */
package app.ui

enum class MasterDataType {
    None, Role, Language, Translation, State, District, Level,
    Topic, QuestionBank, Question, Choice, Scoreboard, Content
}
