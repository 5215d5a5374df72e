/*
 * Supplies Russian display strings for a library of common queries (setting environment variables,
 * changing directory, appending to the install end message) as a ListResourceBundle.
 * ResourceBundle.getBundle selects this class by its _ru suffix for Russian locales, and lookups
 * by key then read the pairs returned from getContents.
 */
import java.util.ListResourceBundle;

/**
 * A key with no row here is looked up in the parent bundle that ResourceBundle links by locale.
 */
public class libRes_ru extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy; ListResourceBundle reads it on first
     * lookup to build its key map.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a String key followed by its value; _name rows keep Latin identifiers while
     * _desc and _string rows hold Russian text. The setenv runtime messages carry %1% and %2%
     * markers for the variable name and value, which the bundle returns as literal text for a
     * caller to fill in.
     */
    static final Object[][] contents = {
        {"Name","Библиотека общих запросов"},
        {"Description","Содержит некоторые общие запросы"},
        {"setenv","setenv"},
        {"setenv_desc","Устанавливает переменную среды. Если переменная уже существует, то записывает это значение перед существующим."},
        {"selectedNodes_name", "selectedNodes"},
        {"selectedNodes_desc","выбранные узлы"},
        {"envName_name", "envName"},
        {"envName_desc","Имя переменной среды"},
        {"envValue_name", "envValue"},
        {"envValue_desc","Значение переменной среды"},
        {"append_name","Append"},
        {"append_desc","Устанавливает true, если значение следует дописать"},
        {"replace_name","Replace"},
        {"replace_desc","Устанавливает true, если значение следует заменить"},
        {"InvalidInputException_name","InvalidInputException"},
        {"InvalidInputException_desc","Пустое значение аргумента на входе"},
        {"stringToAppend_name","stringToAppend"},
        {"stringToAppend_desc","строка, дописываемая к сообщению о завершении установки"},
        {"appendStringToEndMsgs","appendStringToEndMsgs"},
        {"appendStringToEndMsgs_desc","дописывает строку к сообщению о завершении установки"},
        {"installSession_name","installSession"},
        {"installSession_string","Сеанс установки"},
        {"changeDir","changeDir"},
        {"changeDir_desc","Изменить директорию на указанную"},
        {"directory_name","directory"},
        {"directory_string","путь заменяемой директории"},
        {"ChangeDirException_name", "ChangeDirException"},
        {"ChangeDirException_desc", "Исключение при изменении директории"},
        {"selectedNodes_desc","выбранные узлы"},
        {"envName_name", "envName"},
        {"InvalidInputException_desc_runtime", "Пустое значение аргумента на входе"},
        {"ChangeDirException_desc_runtime", "Исключение при изменении директории"},
        {"changeDir_desc_runtime","Изменяет директорию на указанную"},
        {"setenv_SOL_desc_runtime","Устанавливает переменную среды; имя = %1% значение= %2%"},
        {"setenv_NT_desc_runtime","Устанавливает переменную среды; имя = %1% значение= %2%"},
        {"setenv_95_desc_runtime","Устанавливает переменную среды; имя = %1% значение= %2%"}
        };
}
